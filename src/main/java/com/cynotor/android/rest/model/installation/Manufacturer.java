package com.cynotor.android.rest.model.installation;

/**
 * The AC's brand as given in the AC specs.
 */
public class Manufacturer {

    private Integer id;
    private String name;

    public Manufacturer(Integer id, String name) {
        this.id = id;
        this.name = name;
    }

    public Integer getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
