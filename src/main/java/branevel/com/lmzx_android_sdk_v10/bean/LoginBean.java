/*
 * A serializable pair: a login type string and a nested ItemsBean whose isWebLogin string marks
 * web login. This ItemsBean is a separate class from CreditCardBean.ItemsBean, despite having the
 * same simple name.
 */
package branevel.com.lmzx_android_sdk_v10.bean;

import java.io.Serializable;

/**
 * How one mailbox logs in: its type and whether it takes the web login ("1").
 */
public class LoginBean implements Serializable {
    private String type;
    private ItemsBean items;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public ItemsBean getItems() {
        return items;
    }

    public void setItems(ItemsBean items) {
        this.items = items;
    }

    public static class ItemsBean implements Serializable {
        private String isWebLogin;

        public String getIsWebLogin() {
            return isWebLogin;
        }

        public void setIsWebLogin(String isWebLogin) {
            this.isWebLogin = isWebLogin;
        }
    }
}
