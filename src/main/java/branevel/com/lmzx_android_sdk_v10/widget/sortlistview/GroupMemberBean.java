package branevel.com.lmzx_android_sdk_v10.widget.sortlistview;

import android.widget.ImageView;

/**
 * A city of the chooser: its name, area code, section letter, the gateway's sort letter (remark),
 * whether it is highlighted ("yes") and its tick image in the hot-city header.
 */
public class GroupMemberBean {
    private String name;
    private String areaCode;
    private String sortLetters;
    private String remark;
    private String shouldHighLightShow = "no";
    private ImageView imgChosen;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAreaCode() {
        return areaCode;
    }

    public void setAreaCode(String areaCode) {
        this.areaCode = areaCode;
    }

    public String getSortLetters() {
        return sortLetters;
    }

    public void setSortLetters(String sortLetters) {
        this.sortLetters = sortLetters;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getShouldHighLightShow() {
        return shouldHighLightShow;
    }

    public void setShouldHighLightShow(String shouldHighLightShow) {
        this.shouldHighLightShow = shouldHighLightShow;
    }

    public ImageView getImgChosen() {
        return imgChosen;
    }

    public void setImgChosen(ImageView imgChosen) {
        this.imgChosen = imgChosen;
    }
}
