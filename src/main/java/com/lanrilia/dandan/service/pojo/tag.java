package com.lanrilia.dandan.service.pojo;

/**
 * A ranking tab: id is the topType asked for, name its label.
 */
public class tag {

    private String id;
    private String name;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
