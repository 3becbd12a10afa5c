/*
 * An activity with no members of its own; all of its behaviour comes from BaseActivity.
 */
package com.galnonia.newsapp;

public class WBShareActivity extends BaseActivity {
}
