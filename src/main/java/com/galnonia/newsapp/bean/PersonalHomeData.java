/*
 * Groups a UserInfo, a ShareInfo and a list of NodeObject tabs as public fields.
 */
package com.galnonia.newsapp.bean;

import java.util.ArrayList;

public class PersonalHomeData {
    public UserInfo userInfo;
    public ShareInfo shareInfo;
    public ArrayList<NodeObject> tabList;

}
