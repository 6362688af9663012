/*
 * Holds one menu entry: string link and record fields, an int menuPos that reads 0 until set, and
 * two android Drawable objects, img and bg.
 */
package com.taldalix.slsmart.Common.Model;

import android.graphics.drawable.Drawable;

public class MainMenuItems {

    public String link_id;
    public String company_id;
    public String link_title;
    public String link_url;
    public int menuPos;
    public String status_id;
    public String created_user_id;
    public String created_date;
    public String last_updated_user_id;
    public String last_updated_date;
    public String link_img;
    public String image_updated;
    public Drawable img;
    public Drawable bg;

}
