/*
 * Holds the list of available terms and a week number, as parsed from the available-terms reply.
 */
package com.elrotro.wisecampus.model.account;

import com.elrotro.wisecampus.model.schedule.Term;

import java.util.ArrayList;

public class TermInfo {

    private ArrayList<Term> terms;
    private int week;

    /**
     * Starts with an empty list, so a reply without terms leaves an empty list, not null.
     */
    public TermInfo() {
        terms=new ArrayList<>();
    }

    /**
     * Stores the given list as it is, which may be null, and leaves week at 0.
     */
    public TermInfo(ArrayList<Term> terms) {
        this.terms = terms;
    }

    public ArrayList<Term> getTerms() {
        return terms;
    }

    public int getWeek() {
        return week;
    }

    public void setTerms(ArrayList<Term> terms) {
        this.terms = terms;
    }

    public void setWeek(int week) {
        this.week = week;
    }
}
