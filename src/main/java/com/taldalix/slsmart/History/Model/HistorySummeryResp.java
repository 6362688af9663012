package com.taldalix.slsmart.History.Model;

import java.util.List;

/**
 * Counts and amounts are Strings; callers must parse them before doing arithmetic.
 */
public class HistorySummeryResp {
    public List<Summery> summery_for_history;

    public static class Summery {
        public String active, active_amount, closed, closed_amount;
    }
}
