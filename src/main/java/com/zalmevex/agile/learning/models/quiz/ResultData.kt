/*
 * Immutable quiz settings record: score limits, pass threshold, reattempt rules and randomization
 * flags, plus the nested quiz content.
 */
package com.zalmevex.agile.learning.models.quiz

/**
 * Being a data class, equality, hashing and copy cover all seventeen constructor properties.
 */
data class ResultData(
        val activityId: Int,
        val allowCorrectAnswerView: Any,
        val createdBy: String,
        val createdOn: String,
        val creatorId: Any,
        val id: Int,
        val maxScore: Int,
        val modifiedBy: Any,
        val modifiedOn: Any,
        val modifierId: Any,
        val numberOfQuestionsToBeUsed: Int,
        val numberOfReattempts: Int,
        val passCriteriaPercentage: Int,
        val provideCertificate: Any,
        val quizContent: QuizContent,
        val reattemptAllowed: Boolean,
        val toRandomize: Boolean
)
