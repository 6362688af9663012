/*
 * Holds one travel summary row pairing an in entry with an out entry: type, date, location, map
 * and edited distances, and check_in_out id for each, plus one comment, mode and visit type.
 * TravelSummaryAdapter splits the dates at a space into date and time.
 */
package com.taldalix.slsmart.TravelLog;

public class TraverSummary {

    public String log_uid;
    public String log_type_in;
    public String log_type_out;
    public String log_date_in;
    public String log_date_out;
    public String log_location_in;
    public String log_location_out;
    public String log_comments;
    public String log_distance_in;
    public String log_distance_out;
    public String log_distance_edited_in;
    public String log_distance_edited_out;
    public String log_mode;
    public String log_visit_type;
    public String check_in_out_id_in;
    public String check_in_out_id_out;
    public String check_type_id;
}
