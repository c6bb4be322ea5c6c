/*
 * A serializable group of selectable sources: a group name and a list of ItemsBean entries. Each
 * entry carries a code, a display name, a logo, a web-login marker and the LoginBean that
 * describes how it logs in. Because the nested beans are Serializable too, a whole group can
 * travel in an Intent extra.
 */
package branevel.com.lmzx_android_sdk_v10.bean;

import java.io.Serializable;
import java.util.List;

/**
 * A group of supported sources (car insurers, mailboxes) from the SDK's configuration.
 */
public class CreditCardBean implements Serializable {
    private String name;
    private List<ItemsBean> items;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<ItemsBean> getItems() {
        return items;
    }

    public void setItems(List<ItemsBean> items) {
        this.items = items;
    }

    /**
     * This nested class must stay Serializable, along with every field it holds, or serializing a
     * group that contains it throws NotSerializableException.
     */
    public static class ItemsBean implements Serializable {
        private String code;
        private String name;
        private String logo;
        private String isWebLogin;
        /**
         * This LoginBean is the kind that UIhelper.toWebView and toCreditBillView place in the
         * intent under "bean".
         */
        private LoginBean bean;

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getLogo() {
            return logo;
        }

        public void setLogo(String logo) {
            this.logo = logo;
        }

        public String getIsWebLogin() {
            return isWebLogin;
        }

        public void setIsWebLogin(String isWebLogin) {
            this.isWebLogin = isWebLogin;
        }

        public LoginBean getBean() {
            return bean;
        }

        public void setBean(LoginBean bean) {
            this.bean = bean;
        }
    }
}
