package com.taldalix.slsmart.Visit.Activities;

import androidx.appcompat.app.AppCompatActivity;

/**
 * A screen of the larger app that this code only starts: it opens showing its title.
 */
public class VisitActivity extends AppCompatActivity {
}
