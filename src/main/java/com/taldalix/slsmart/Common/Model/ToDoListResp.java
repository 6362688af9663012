package com.taldalix.slsmart.Common.Model;

import java.util.List;

public class ToDoListResp {
    public List<ToDo> list;

    public static class ToDo {
        public boolean isChecked;
        public String todo_master_id, todo_type_id, type_name, client_id, client_name, prority_id, priority_name,
                title, todo_datetime, todo_mode_id, mode_name, assigned_user_id, full_name, cre_full_name, company_id,
                status_id, status_name, created_user_id, created_date, updated_user_id, updated_date;
    }
}
