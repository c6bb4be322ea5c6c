/*
 * A serializable holder for one contact's name, phone, relation and identity value, passed between
 * screens through plain getter and setter pairs.
 */
package branevel.com.lmzx_android_sdk_v10.bean;

import java.io.Serializable;

/**
 * An emergency contact of the operator credit analysis.
 */
public class ContactInfo implements Serializable {
    /**
     * Every field stays null until its setter is called, and nothing here checks the format of any
     * value, such as the phone number.
     */
    private String name;
    private String phone;
    private String relation;
    private String ID;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getRelation() {
        return relation;
    }

    public void setRelation(String relation) {
        this.relation = relation;
    }

    public String getID() {
        return ID;
    }

    public void setID(String ID) {
        this.ID = ID;
    }
}
