package com.calvatro.search.backend.model;

/**
 * A category as the picker shows it: view is its name, or parent-->name for a name that repeats.
 */
public class Category {

    private Long id;
    private String name;
    private String parentName;
    private String view;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getParentName() {
        return parentName;
    }

    public void setParentName(String parentName) {
        this.parentName = parentName;
    }

    public String getView() {
        return view;
    }

    public void setView(String view) {
        this.view = view;
    }
}
