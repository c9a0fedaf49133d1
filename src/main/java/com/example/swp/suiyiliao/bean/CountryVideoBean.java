/*
 * Holds a reply that lists languages by id and name. The outer fields and data have no getters
 * here, so only LangsBean's id and name can be read.
 */
package com.example.swp.suiyiliao.bean;

import java.io.Serializable;
import java.util.List;

/**
 * A list of languages.
 */
public class CountryVideoBean implements Serializable {
    private int code;
    private String text;
    private DataBean data;

    public static class DataBean implements Serializable {
        private List<LangsBean> langs;

        public static class LangsBean implements Serializable {
            private int id;
            private String name;

            public int getId() {
                return id;
            }

            public String getName() {
                return name;
            }
        }
    }
}
