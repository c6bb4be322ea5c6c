/*
 * Wraps a phone-number lookup answer in a data object that holds the province and carrier type
 * strings, both null until set.
 */
package branevel.com.lmzx_android_sdk_v10.bean.response;

/**
 * The number's province and carrier type.
 */
public class ResponseCity {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private String province;
        /**
         * A plain string; nothing here limits it to a set of known carrier values.
         */
        private String type;

        public String getProvince() {
            return province;
        }

        public void setProvince(String province) {
            this.province = province;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }
    }
}
