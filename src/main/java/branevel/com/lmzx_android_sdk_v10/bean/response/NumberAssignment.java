package branevel.com.lmzx_android_sdk_v10.bean.response;

/**
 * One input the carrier asks for (label) with its hint (prompt).
 */
public class NumberAssignment {
    private String label;
    private String prompt;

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
