/*
 * Checks form input from EditTexts, TextViews or plain strings and shows the outcome on the
 * widget. getStringText turns any input into a String. The checks test that text with length rules
 * and regular expressions. Account checks (password, username, user id) route their message
 * through setError, which prefers an enclosing TextInputLayout, and can skip the UI update.
 * Profile checks (address, DOB, email, names, phone, pin) write TextView.error directly,
 * requesting focus on failure and clearing it on success.
 */
package com.zalmevex.agile.learning.util

import android.view.View
import android.widget.EditText
import android.widget.TextView

import androidx.fragment.app.FragmentActivity

import com.zalmevex.agile.learning.R
import com.google.android.material.textfield.TextInputLayout

import java.text.SimpleDateFormat
import java.util.regex.Matcher
import java.util.regex.Pattern

object ValidationUtil {

    /**
     * Message shown when isValidPassword fails with isUserCreated false; trimIndent removes the
     * shared leading indentation of the lines.
     */
    private val PASSWORD_POLICY = """
        Password must be between 8 and 16 characters,
        must contain one letter (a-z),
        must contain one number (0-9)""".trimIndent()
    private const val PASSWORD_POLICY_CREATED_USER = "Please enter valid Password"
    private const val CONFIRM_PASSWORD_POLICY =
        "Password does not match"

    /**
     * Raw string without trimIndent; its continuation lines start at column zero, so the text
     * carries no leading spaces.
     */
    private const val USER_NAME_POLICY = """UserName must be between 4 and 12 characters,
must contain one letter (a-z),
must contain one number (0-9)"""

    private const val USER_NAME_POLICY_CREATED_USER = "Please enter valid Username"


    /**
     * Maps a login-type view id to its label string, with unknown ids falling back to lnd_user_id;
     * a null activity yields null through the safe calls.
     */
    private fun checkLoginType(typeID:Int, activity: FragmentActivity?):String?{
        val userID = activity?.getString(R.string.lnd_user_id)
        return when (typeID) {
            R.id.mobNumber -> activity?.getString(R.string.lnd_mobile_num)
            R.id.userName -> activity?.getString(R.string.lnd_username)
            R.id.olmId -> activity?.getString(R.string.lnd_old_id)
            else -> userID
        }
    }

    /**
     * Only EditText inputs are affected, and anything else is ignored. The field's grandparent is
     * checked: if it is a TextInputLayout the error shows there, otherwise on the field. A null
     * error clears it.
     */
    private fun setError(data: Any?, error: String?) {

        if (data is EditText) {

            val parentData = data.parent.parent
            if (parentData is TextInputLayout)
                parentData.error = error
            else
                (data).error = error
        }
    }

    /**
     * A valid result clears the error by passing null; an invalid one shows errorMeg.
     */
    private fun setError(valid: Boolean, view: Any?, errorMeg: String?) {
        setError(view, if (valid) null else errorMeg)
    }

    /**
     * Splits on single spaces, uppercases each non-empty word's first character and rejoins with
     * one space. For example, "ann  lee" becomes "Ann Lee". Any exception leaves the text
     * unchanged. As a member extension it is callable only in ValidationUtil's scope.
     */
    fun TextView.capitalizeWords() {
        try {
            val words =  text.split(" ")
            val builder = StringBuilder()
            for ((i, word) in words.withIndex()) {
                if (word.isNotEmpty()) {
                    builder.append(word[0].uppercaseChar())
                    builder.append(word.subSequence(1, word.length))
                    if (i < words.size - 1) {
                        builder.append(" ")
                    }
                }
            }
            text = builder
        }catch (_:Exception){

        }
    }
    /**
     * The range is cut as substring(start, end), replaced by exactly four x's whatever its length,
     * then every occurrence of it in str is swapped. For example, ("9876543210", 2, 6) masks
     * "7654" and gives "98xxxx3210". A range outside str throws.
     */
    fun getMaskedString(str: String, startRange: Int, endRange: Int):String{
        val strToMask = str.substring(startRange, endRange)
        val mask = strToMask.replaceRange(0, strToMask.length, "xxxx").toString()
        return str.replace(strToMask, mask)
    }

    /**
     * null and any other type give "", so the checks below treat them as empty text.
     */
    fun getStringText(data: Any?): String {

        if (data is EditText)
            return data.text.toString()

        if (data is String)
            return data

        return if (data is TextView)
            data.text.toString()
        else
            ""
    }

    fun isEmpty(collection : Collection<*>?) : Boolean{
        return collection.isNullOrEmpty()
    }

    /**
     * Whitespace-only text counts as non-empty; null or non-text input counts as empty.
     */
    fun isNullOrEmpty(value: Any?): Boolean {
        val stringText = getStringText(value)
        return stringText.isNullOrEmpty()
    }

    fun isNullOrEmptyPassword(value: Any?): Boolean {
        val stringText = getStringText(value)
        return stringText.isNullOrEmpty()
    }

    /**
     * Accepts ten digits whose first is 6–9, optionally preceded by the literal text "0/91".
     */
    fun isValidNumber(number: Any): Boolean {
        val value = getStringText(number)
        val ms = "(0/91)?[6-9][0-9]{9}"
        val p: Pattern = Pattern.compile(ms)
        // find() alone would accept a match inside longer text, so the group must equal the whole
        // value. For example, "98765432101" finds "9876543210" but fails the comparison.
        val m: Matcher = p.matcher(value)
        // if m.matches() <--- will match the pattern fully
        return if (m.find() && m.group() == value) true else false
    }

    /**
     * Requires at least 8 characters, at least one digit and at least one ASCII letter. Each later
     * check is ANDed into flag, so one failure keeps it false. For example, "abcdefg1" passes and
     * "abcdefgh" fails. If updateUI is false, no error is shown.
     */
    fun isValidPassword(data: Any, isUserCreated: Boolean, updateUI: Boolean = true): Boolean {

        var flag = true
        val stringText = getStringText(data)
        flag = stringText.length >= 8 && flag
        flag =
            Pattern.compile(".*[0-9].*", Pattern.CASE_INSENSITIVE).matcher(stringText).matches() && flag
        flag =
            Pattern.compile(".*[a-zA-Z].*").matcher(stringText).matches() && flag
        if (updateUI)
            if (isUserCreated)
                setError(flag, data, PASSWORD_POLICY_CREATED_USER)
            else
                setError(flag, data, PASSWORD_POLICY)
        return flag
    }

    /**
     * Requires at least 4 characters, no space, a digit and an ASCII letter. For example, "ab12"
     * passes while "abcd" and "ab 12" fail. When updateUI is true, one of two messages is chosen
     * by isUserCreated.
     */
    fun isValidUserName(data: Any, isUserCreated: Boolean, updateUI: Boolean = true): Boolean {

        var flag = true
        val stringText = getStringText(data)
        flag = stringText.length >= 4 && stringText.contains(" ").not() && flag
        flag =
            Pattern.compile(".*[0-9].*", Pattern.CASE_INSENSITIVE).matcher(stringText).matches() && flag
        flag =
            Pattern.compile(".*[a-zA-Z].*").matcher(stringText).matches() && flag

        if (updateUI) {
            if (!isUserCreated)
                setError(flag, data, USER_NAME_POLICY_CREATED_USER)
            else
                setError(flag, data, USER_NAME_POLICY)
        }


        return flag
    }

    /**
     * Applies the same username rules to a String, but shows USER_NAME_POLICY on a separate view,
     * which takes effect only if that view is an EditText.
     */
    fun isValidUserNamewithView(data: String, view: View): Boolean {

        var flag = true
        val stringText = getStringText(data)
        flag = stringText.length >= 4 && stringText.contains(" ").not() && flag
        flag =
            Pattern.compile(".*[0-9].*", Pattern.CASE_INSENSITIVE).matcher(stringText).matches() && flag
        flag =
            Pattern.compile(".*[a-zA-Z].*").matcher(stringText).matches() && flag

        setError(flag, view, USER_NAME_POLICY)


        return flag
    }

    /**
     * Compares the two texts exactly and case-sensitively, and shows the mismatch on the
     * confirmation field.
     */
    fun matchConfirmPassword(password: Any, conPassword: Any): Boolean {
        val flag = getStringText(password) == getStringText(conPassword)
        setError(flag, conPassword, CONFIRM_PASSWORD_POLICY)
        return flag
    }

    /**
     * Each view is checked on its own: every failing view gets the error and requests focus, and
     * the result is false if any view fails. The + in the pattern makes empty text fail, and with
     * ^ and $ a successful find() spans the whole text.
     */
    fun validateAddress(vararg textViews:TextView):Boolean{
        var addressValidationResult = true
        val oPATTERN = "^[a-zA-Z0-9,.,-_'s ]+$"

        for (textView in textViews){
            val text = textView.text.toString()
            val matcher = Pattern.compile(oPATTERN).matcher(text)
            //If the address is not valid set the error
            if (matcher.find()) {
                textView.error = null
                textView.clearFocus()
            }else{
                addressValidationResult = false
                textView.error="Invalid Address"
                textView.requestFocus()
            }
        }

        return addressValidationResult
    }

    /**
     * Passes if SimpleDateFormat can parse a yyyy-MM-dd date from the text; empty or unparsable
     * text throws and returns false.
     */
    fun validateDOB(textView: TextView):Boolean{

        val text = textView.text.toString()
        val sdf = SimpleDateFormat("yyyy-MM-dd")
        return try {
            sdf.parse(text)

            textView.error = null
            textView.clearFocus()
            true
        }catch (e: Exception){
            textView.error ="Invalid Date"
            textView.requestFocus()
            false
        }
    }

    fun validateEmail(textView: TextView):Boolean{

        var result = true
        val email = textView.text.toString()
        val oPATTERN = "^[_A-Za-z0-9-\\+]+(\\.[_A-Za-z0-9-]+)*@[A-Za-z0-9-]+(\\.[A-Za-z0-9]+)*(\\.[A-Za-z]{2,})$"
        val matcher = Pattern.compile(oPATTERN).matcher(email)
        //If the email is not valid set the error
        if (matcher.matches()){
            textView.error = null
            textView.clearFocus()
        }else{
            textView.error = "Invalid Email"
            textView.requestFocus()
            result = false
        }

        return result
    }


    /**
     * The * lets empty text pass. On success the text is rewritten by capitalizeWords, so "john
     * smith" becomes "John Smith".
     */
    fun validateFirstName(textView: TextView):Boolean{

        val fName = textView.text.toString()
        val oPATTERN = "[a-zA-Z ]*" // For allowing only letter and spaces
        //Using matches () to check the pattern matches or not
        return if (Regex(oPATTERN).matches(fName)){
                textView.error = null
                textView.capitalizeWords()
                textView.clearFocus()
            true
        }else{
                textView.error = "Invalid Name"
            textView.requestFocus()
            false
        }

    }

    fun validateLastName(textView: TextView):Boolean{

        val lName = textView.text.toString()
        // Letter runs may be joined by one space, apostrophe or hyphen, and a leading or trailing
        // separator fails. Capitalization then affects only words split by spaces, so "o'neil
        // smith" becomes "O'neil Smith".
        val oPATTERN = "[a-zA-Z]+([ \'-][a-zA-Z]+)*" // For allowing only letter and spaces with special character apostrophe (') and hyphen (-)
        //Using matches () to check the pattern matches or not
        return if (Regex(oPATTERN).matches(lName)){
            textView.error = null
            textView.capitalizeWords()
            textView.clearFocus()
            true
        }else{
            textView.error = "Invalid Name"
            textView.requestFocus()
            false
        }

    }

    /**
     * Empty text matches, because the pattern uses *.
     */
    fun validateNonSpecialCharacterSequence(textView: TextView) : Boolean{
        val text = textView.text.toString()
        val oPATTERN = "^[a-zA-Z0-9 ]*$" // For allowing only letters, digits and spaces
        //Using matches () to check the pattern matches or not
        val p = Pattern.compile(oPATTERN)
        val m = p.matcher(text)
        return if (m.matches()){
            textView.error = null
            textView.clearFocus()
            true
        }else{
            textView.error = "Invalid characters found"
            textView.requestFocus()
            false
        }
    }

    /**
     * Requires exactly ten digits starting with 6–9; unlike isValidNumber, no prefix is allowed.
     */
    fun validatePhoneNumber(textView: TextView):Boolean{

        var result = true
        val phoneNumber = textView.text.toString()

        val oPATTERN = "^[6-9][0-9]{9}\$"

        //If the phone number is not valid set the error
        if (Regex(oPATTERN).matches(phoneNumber)){
            textView.error = null
            textView.clearFocus()
        }else{
            textView.error = "Invalid RTN"
            textView.requestFocus()
            result = false
        }

        return result

    }

    /**
     * Requires six digits with a non-zero first digit; for example, "110001" passes and "012345"
     * fails.
     */
    fun validatePinCode(textView: TextView):Boolean{
        var result = true
        val pinCode = textView.text.toString()
        val oPATTERN = "^[1-9][0-9]{5}\$"
        val matcher = Pattern.compile(oPATTERN).matcher(pinCode)
        //If the pin code is not valid set the error
        if (matcher.matches()){
            textView.error = null
            textView.clearFocus()
        }else{
            textView.error = "Invalid Pin Code"
            textView.requestFocus()
            result = false
        }

        return result
    }

    //Validate userId
    fun validateUserId(userId: Any, activity: FragmentActivity?): Boolean {
        // First resets the error with an empty message. Then text of 4 or more characters passes;
        // shorter text gets the lnd_username prompt.
        val text = getStringText(userId)
        setError(false, userId, "")
        return if (text.length >= 4) {
            true
        }else {
            setError(
                false,
                userId,
                "Please enter valid ${activity?.getString(R.string.lnd_username)}"
            )
            false
        }
    }

    /**
     * Rules depend on typeID. For mobNumber, the text needs 10 characters and must pass
     * validatePhoneNumber, which casts userId to TextView, so it must be one. For userName, it
     * needs at least 4 characters. For olmId, it needs 8 characters starting with A or B, such as
     * "A1234567". Anything else fails with checkLoginType's label.
     */
    fun validateUserId(typeID:Int, userId: Any, activity: FragmentActivity?): Boolean {
        val text = getStringText(userId)
        setError(false, userId, "")
        return if (typeID == R.id.mobNumber && text.length == 10 && validatePhoneNumber(userId as TextView)) {
            true
        }else if (typeID == R.id.userName && text.length >= 4) {
            true
        }else if (typeID == R.id.olmId && (text.startsWith("A") || text.startsWith("B")) && text.length == 8) {
            true
        }else {
            setError(
                false,
                userId,
                "Please enter valid ${checkLoginType(typeID,activity)}"
            )
            false
        }
    }

    /**
     * Applies the same username rules to the text of data, which is "" unless it is an EditText or
     * TextView, and shows the error on view.
     */
    fun isValidUserNamewithView(data: View, view: View): Boolean {
        var flag = true
        val stringText = getStringText(data)
        flag = stringText.length >= 4 && stringText.contains(" ").not() && flag
        flag =
            Pattern.compile(".*[0-9].*", Pattern.CASE_INSENSITIVE).matcher(stringText)
                .matches() && flag
        flag =
            Pattern.compile(".*[a-zA-Z].*").matcher(stringText)
                .matches() && flag
        setError(flag, view, USER_NAME_POLICY)
        return flag
    }

}
