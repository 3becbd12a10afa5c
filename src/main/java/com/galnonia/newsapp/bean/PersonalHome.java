/*
 * Adds a public PersonalHomeData payload field on top of the BaseInfo fields.
 */
package com.galnonia.newsapp.bean;

public class PersonalHome extends BaseInfo {
    public PersonalHomeData data;

    public PersonalHome(){

    }
}
