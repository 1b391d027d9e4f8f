/*
 * Wraps a list of InvitePeople entries. getList returns the stored reference itself, and it is
 * null until setList runs.
 */
package com.tordabex.bean;

import com.tordabex.network.ApiResponse;

import java.util.List;

public class InvitePeopleList extends ApiResponse {

    List<InvitePeople> list;

    public List<InvitePeople> getList() {
        return list;
    }

    public void setList(List<InvitePeople> list) {
        this.list = list;
    }
}
