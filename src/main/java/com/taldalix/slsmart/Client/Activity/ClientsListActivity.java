package com.taldalix.slsmart.Client.Activity;

import androidx.appcompat.app.AppCompatActivity;

/**
 * A screen of the larger app that this code only starts: it opens showing its title.
 */
public class ClientsListActivity extends AppCompatActivity {
}
