package com.galtelor.onlinecourse.onlinelive;

/**
 * Base of the pages that HomeTabActivity hosts as tabs (study, chat, me). They use the same
 * context, tag, toast and getData members as every other screen.
 */
public class HomeBaseActivity extends BaseActivity {
}
