/*
 * Mirrors the layout of the city asset: a list of provinces, each with a name and the names of its
 * cities. The setters allow the object to be built by hand as well as parsed.
 */
package com.example.swp.suiyiliao.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Provinces and their cities, read from an asset file.
 */
public class CitiesBean implements Serializable {

    private List<ProvincesBean> provinces;

    public List<ProvincesBean> getProvinces() {
        return provinces;
    }

    public void setProvinces(List<ProvincesBean> provinces) {
        this.provinces = provinces;
    }

    public static class ProvincesBean implements Serializable {

        private String name;
        /**
         * City names only, as plain strings.
         */
        private List<String> cities;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public List<String> getCities() {
            return cities;
        }

        public void setCities(List<String> cities) {
            this.cities = cities;
        }
    }
}
