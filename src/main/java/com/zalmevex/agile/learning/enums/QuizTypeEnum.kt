package com.zalmevex.agile.learning.enums

/**
 * Quiz question, option and answer kinds; the type string is only a constructor parameter and is
 * not stored as a property.
 */
enum class QuizTypeEnum(type: String) {
    SINGLE_ANSWER_MCQ("SINGLE_ANSWER_MCQ"),
    MULTIPLE_ANSWER_MCQ("Multiple Answer MCQ"),
    FILL_IN_THE_BLANKS_TYPE("Fill in the Blanks"),
    TEXT_TYPE_OPTION("text"),
    IMAGE_TYPE_OPTION("image"),
    CORRECT_ANSWER("Correct Answer"),
    WRONG_ANSWER("Wrong Answer");


}
