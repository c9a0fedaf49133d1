/*
 * Holds the recommended-company reply: code, text and data, whose list has one RecomCompsBean per
 * company. Each entry has compName and compNameEn, a tag string, nickname, yx_accid, url, one
 * target language as toLangId and toLangName, level ids and names, and a langs list. The langs
 * list reuses the language type of CountryVideoBean.DataBean, so both replies share one language
 * shape.
 */
package com.example.swp.suiyiliao.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 推荐企业列表：企业资料及其主页、收到的语种、目标语种和翻译等级
 */
public class RecomBean implements Serializable {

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
        private List<RecomCompsBean> recomComps;

        public List<RecomCompsBean> getRecomComps() {
            return recomComps;
        }

        public static class RecomCompsBean implements Serializable {
            private String face;
            private String compName;
            private String compNameEn;
            private String tagsName;
            private String nickName;
            private String yx_accid;
            private String url;
            private String toLangId;
            /**
             * toLangId is a string here, while OrderItemBean keeps toLangId as an int, so matching
             * the two needs a conversion such as String.valueOf on the int side.
             */
            private String toLangName;
            /**
             * levelIds and levelNames are each one string per company, not lists, so any split
             * into single levels is done by the caller.
             */
            private String levelIds;
            private String levelNames;
            private List<CountryVideoBean.DataBean.LangsBean> langs;

            public String getFace() {
                return face;
            }

            public String getCompName() {
                return compName;
            }

            public String getCompNameEn() {
                return compNameEn;
            }

            public String getTagsName() {
                return tagsName;
            }

            public String getNickName() {
                return nickName;
            }

            public String getYx_accid() {
                return yx_accid;
            }

            public String getUrl() {
                return url;
            }

            public String getToLangId() {
                return toLangId;
            }

            public String getToLangName() {
                return toLangName;
            }

            public String getLevelIds() {
                return levelIds;
            }

            public String getLevelNames() {
                return levelNames;
            }

            public List<CountryVideoBean.DataBean.LangsBean> getLangs() {
                return langs;
            }
        }
    }
}
