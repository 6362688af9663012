package com.taldalix.slsmart.Common.activity;

import androidx.appcompat.app.AppCompatActivity;

import com.taldalix.slsmart.Common.Model.ToDoListResp;

/**
 * A screen of the larger app that this code only starts: it opens showing its title and holds
 * the to-do list that ToDoFilterFr reads.
 */
public class TodoDetActivity extends AppCompatActivity {

    /**
     * Stays null until something assigns it, so every reader must handle null.
     */
    public ToDoListResp toDoListResp;
}
