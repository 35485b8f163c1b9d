/*
 * Holds two lists of Preference entries, one for categories and one for brands, serialized
 * together with the object.
 */
package com.calvatro.search.whale.api.model.user;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class PreferenceInfo implements Serializable {

    /**
     * Both lists start empty rather than null, so callers can add to them at once, but a setter
     * can replace a list with null. The fields have package access, so classes in this package can
     * reach them without the getters.
     */
    List<Preference> preferenceCategory = new ArrayList<>();
    List<Preference> preferenceBrand = new ArrayList<>();

    public List<Preference> getPreferenceCategory() {
        return preferenceCategory;
    }

    public void setPreferenceCategory(List<Preference> preferenceCategory) {
        this.preferenceCategory = preferenceCategory;
    }

    public List<Preference> getPreferenceBrand() {
        return preferenceBrand;
    }

    public void setPreferenceBrand(List<Preference> preferenceBrand) {
        this.preferenceBrand = preferenceBrand;
    }
}
