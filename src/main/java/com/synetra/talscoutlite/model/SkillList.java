package com.synetra.talscoutlite.model;

/**
 * Element type of FeedbackAdapter's unused skillLists field; it has no members that are called.
 */
public class SkillList {
}
