package com.galrovo.koreantourism.bean.home.play;

/**
 * Element type of AddPlayActivity's list of chosen sights. Nothing fills or reads that list, so
 * the class has no fields.
 */
public class ChoosePlayBean {
}
