/*
 * Wraps one page of ranking rows in a public list field.
 */
package com.dalberix.fengzhuanwang.mobile.bean;

import java.util.List;

public class RankingPage {
    public List<RankingItem> list;
}
