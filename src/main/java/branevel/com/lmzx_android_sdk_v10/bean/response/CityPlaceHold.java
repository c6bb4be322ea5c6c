/*
 * Models the gateway's city-detail answer as a code and msg envelope around a DataBean payload.
 * The payload holds the city's area code and name plus an ordered list of Field inputs for its
 * login form. Each Field gives the key its value is submitted under, the label shown beside the
 * input, and the prompt used as its hint. All three classes are Serializable, so the whole answer
 * can be passed to another screen in an Intent.
 */
package branevel.com.lmzx_android_sdk_v10.bean.response;

import java.io.Serializable;
import java.util.List;

/**
 * The gateway's city detail (housing fund 20, social security 114): the city's login form, the
 * inputs it asks for (the submitted key, the label and the hint).
 */
public class CityPlaceHold implements Serializable {
    private String code;
    private String msg;
    private DataBean data;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {
        private String areaCode;
        private String areaName;
        /**
         * The list keeps whatever order it was set with, and nothing here removes duplicates or
         * checks that keys are unique.
         */
        private List<Field> fields;

        public String getAreaCode() {
            return areaCode;
        }

        public void setAreaCode(String areaCode) {
            this.areaCode = areaCode;
        }

        public String getAreaName() {
            return areaName;
        }

        public void setAreaName(String areaName) {
            this.areaName = areaName;
        }

        public List<Field> getFields() {
            return fields;
        }

        public void setFields(List<Field> fields) {
            this.fields = fields;
        }
    }

    public static class Field implements Serializable {
        /**
         * The key names the parameter that a filled-in value is submitted under. The label and
         * prompt are display text only, so two fields may share a label if their keys differ.
         */
        private String key;
        private String label;
        private String prompt;

        public String getKey() {
            return key;
        }

        public void setKey(String key) {
            this.key = key;
        }

        public String getLabel() {
            return label;
        }

        public void setLabel(String label) {
            this.label = label;
        }

        public String getPrompt() {
            return prompt;
        }

        public void setPrompt(String prompt) {
            this.prompt = prompt;
        }
    }
}
