/*
 * Orders contact beans by sort letter, putting "@" before every other letter and "#" after every
 * other, and the rest in String order, e.g. "@" < "A" < "Z" < "#".
 */
package com.example.swp.suiyiliao.utils;

import com.example.swp.suiyiliao.bean.QueryPhoneSystemUserBean;

import java.util.Comparator;

public class PinYinComparator implements Comparator<QueryPhoneSystemUserBean> {


    @Override
    public int compare(QueryPhoneSystemUserBean o1, QueryPhoneSystemUserBean o2) {
        // Equal letters compare as 0 first, so two "#" entries tie.
        if (o1.getSortLetter().equals(o2.getSortLetter())) {
            return 0;
        } else if (o1.getSortLetter().equals("@")
                || o2.getSortLetter().equals("#")) {
            return -1;
        } else if (o1.getSortLetter().equals("#")
                || o2.getSortLetter().equals("@")) {
            return 1;
        } else {
            return o1.getSortLetter().compareTo(o2.getSortLetter());
        }
    }
}
