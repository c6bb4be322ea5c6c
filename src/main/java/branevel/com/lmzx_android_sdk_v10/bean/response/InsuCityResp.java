/*
 * A list of cities, each holding a display name, an area code and a sortLetter string.
 */
package branevel.com.lmzx_android_sdk_v10.bean.response;

import java.util.List;

/**
 * The gateway's city list (housing fund 4, social security 111).
 */
public class InsuCityResp {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        private String areaName;
        private String areaCode;
        /**
         * The letter is stored exactly as given. Nothing in this class sorts or groups the list,
         * so any ordering by letter is up to the code that reads it.
         */
        private String sortLetter;

        public String getAreaName() {
            return areaName;
        }

        public void setAreaName(String areaName) {
            this.areaName = areaName;
        }

        public String getAreaCode() {
            return areaCode;
        }

        public void setAreaCode(String areaCode) {
            this.areaCode = areaCode;
        }

        public String getSortLetter() {
            return sortLetter;
        }

        public void setSortLetter(String sortLetter) {
            this.sortLetter = sortLetter;
        }
    }
}
