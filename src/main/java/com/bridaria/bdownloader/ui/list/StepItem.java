/*
 * Mutable holder for one how-to step's title, text and image resource id, filled through setters
 * and read by StepAdapter.
 */
package com.bridaria.bdownloader.ui.list;

public class StepItem {

    private String title, text;
    /**
     * Stays 0 until setImageRes is called.
     */
    private int imageRes=0;

    public String getTitle() {
        return title;
    }

    public String getText() {
        return text;
    }

    public int getImageRes() {
        return imageRes;
    }

    public void setTitle(String t) {
        this.title=t;
    }

    public void setText(String t) {
        this.text=t;
    }

    public void setImageRes(int t) {
        this.imageRes=t;
    }



}
