/*
 * Wraps a shared dictionary reply, such as languages, industry labels or evaluation tags, whose
 * data is a list of dictionary entries.
 */
package com.example.swp.suiyiliao.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 公共字典（语种、行业标签、评价标签）
 */
public class CommonBean implements Serializable {

    private int code;
    private String text;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public String getText() {
        return text;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {

        private List<DictsListBean> dictsList;

        public List<DictsListBean> getDictsList() {
            return dictsList;
        }

        public static class DictsListBean implements Serializable {

            private int id;
            private String name;
            /**
             * The English name, which SendLanguageAdapter shows when the app is not in Chinese.
             */
            private String name_en;
            private String value;
            /**
             * The only mutable field; it stays false after parsing unless the reply sets it.
             * setSelected flips it, and AssessAdapter styles tags by it.
             */
            private boolean selected;

            public int getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public String getName_en() {
                return name_en;
            }

            public String getValue() {
                return value;
            }

            public boolean getSelected() {
                return selected;
            }

            public void setSelected(boolean selected) {
                this.selected = selected;
            }
        }
    }
}
