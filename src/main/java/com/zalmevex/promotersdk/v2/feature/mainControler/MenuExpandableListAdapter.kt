/*
 * Turns a list of MenuDetailVO into a two-level expandable menu, with each list entry as a group
 * and its subMenus as that group's children. Group and child rows reuse a recycled convertView
 * when one is given, and otherwise inflate their layout with no parent. A group row shows either a
 * drawable icon or a font-glyph text icon, chosen from the menu name. It also shows an arrow glyph
 * only when the group has sub-menus. A child row shows its name and a count badge that is hidden
 * at zero.
 */
package com.zalmevex.promotersdk.v2.feature.mainControler

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseExpandableListAdapter
import android.widget.ImageView
import android.widget.TextView
import com.zalmevex.promotersdk.app.R
import com.zalmevex.promotersdk.app.commonutils.FontManager
import com.zalmevex.promotersdk.app.vo.MenuDetailVO

@Suppress("NULLABILITY_MISMATCH_BASED_ON_JAVA_ANNOTATIONS")
@SuppressLint("InflateParams")
class MenuExpandableListAdapter(
        val _context: Context,
        val _accList: List<MenuDetailVO>) : BaseExpandableListAdapter() {

    /**
     * Looks up by both positions with no bounds check, so a bad index throws; getChildView casts
     * the result, so each subMenus entry must be a MenuDetailVO.
     */
    override fun getChild(groupPosition: Int, childPosititon: Int): Any {
        return this._accList[groupPosition].subMenus[childPosititon]
    }

    /**
     * The id is only the position inside the group, so children in different groups share ids;
     * hasStableIds returning false matches this.
     */
    override fun getChildId(groupPosition: Int, childPosition: Int): Long {
        return childPosition.toLong()
    }

    @SuppressLint("InflateParams")
    override fun getChildView(groupPosition: Int, childPosition: Int, isLastChild: Boolean, convertView: View?, parent: ViewGroup): View {
        val menuDetailVO = getChild(groupPosition, childPosition) as MenuDetailVO
        var convertViewList: View? = convertView
        // A layout is inflated only when there is no recycled row; a reused row keeps its old
        // contents, which is why every field is set again below.
        if (convertViewList == null) {
            val infalInflater = this._context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            convertViewList = infalInflater.inflate(R.layout.promoter_test_list_item, null)
        }
        val textView = convertViewList!!.findViewById<TextView>(R.id.lblListHeader)!!
        val iconName = convertViewList!!.findViewById<TextView>(R.id.header_image)!!
        val tvCount = convertViewList.findViewById<TextView>(R.id.tv_count)!!

        textView.text = menuDetailVO.menuName
        // The icon text is cleared on every bind so that text from an earlier bind of a reused row
        // does not show.
        iconName.text = ""
        // A count of 0 hides the badge; a count of 3 shows it with the text "3".
        tvCount.visibility = if (menuDetailVO.count == 0) View.GONE else View.VISIBLE
        tvCount.text = "" + menuDetailVO.count
        return convertViewList
    }

    override fun getChildrenCount(groupPosition: Int): Int {
        var count = 0
        // Any exception here, such as a groupPosition past the end of the list, leaves the count
        // at 0 instead of failing.
        try {
            count = this._accList[groupPosition].subMenus.size
        } catch (e: Exception) {
        }

        return count
    }

    override fun getGroup(groupPosition: Int): Any {
        return _accList[groupPosition]
    }

    override fun getGroupCount(): Int {
        return this._accList.size
    }

    fun updateList() {

    }

    @SuppressLint("InflateParams")
    override fun getGroupView(groupPosition: Int, isExpanded: Boolean, convertView: View?, parent: ViewGroup): View {
        val menuDetailVO = getGroup(groupPosition) as MenuDetailVO
        val menuName = menuDetailVO.menuName
        var convertViewGroup: View? = convertView
        if (convertViewGroup == null) {
            val infalInflater = this._context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            convertViewGroup = infalInflater.inflate(R.layout.promoter_test_list_group, null)
        }

        val lblListHeader = convertViewGroup!!.findViewById<TextView>(R.id.lblListHeader)!!
        val headerImage = convertViewGroup.findViewById<TextView>(R.id.header_image)!!
        val expandArrow = convertViewGroup.findViewById<TextView>(R.id.expand_arrow)!!
        val lndIcon = convertViewGroup.findViewById<ImageView>(R.id.placeholder_icon)!!
        val promoterIcon = convertViewGroup.findViewById<ImageView>(R.id.consent)!!

        lblListHeader.setTypeface(null, Typeface.BOLD)
        // A name containing "lnd" or "Atlas" shows the drawable and hides the text icon; any other
        // name shows parentImage as text in the icon view.
        if (menuName.contains("lnd") || menuName.contains("Atlas") || menuName.contains("Atlas: e-learning")) {
            headerImage.visibility = View.GONE
            lndIcon.visibility = View.VISIBLE
            lndIcon.setBackgroundResource(R.drawable.promoter_lndicon)
        } else {
            lndIcon.visibility = View.GONE
            headerImage.visibility = View.VISIBLE
            headerImage.text = menuDetailVO.parentImage
        }
        lblListHeader.text = menuName
        // The icon font is set on every bind, so parentImage and the arrow strings are drawn as
        // glyphs from that font.
        headerImage.typeface = FontManager.getTypeface(_context, "fonts/fontawesome-webfont.ttf")
        // A group with null or empty subMenus gets no arrow; otherwise the arrow points down when
        // the group is expanded and right when it is collapsed.
        if (menuDetailVO.subMenus == null || menuDetailVO.subMenus.size == 0) {
            expandArrow.text = ""
        } else {
            if (isExpanded) {
                expandArrow.text = this._context.getString(R.string.promoter_icon_down_arrow)
            } else {
                expandArrow.text = this._context.getString(R.string.promoter_icon_right_arrow)
            }
        }
        expandArrow.typeface = FontManager.getTypeface(_context, "fonts/fontawesome-webfont.ttf")

        return convertViewGroup
    }

    /**
     * The group id equals its position, so ids shift whenever the list order changes.
     */
    override fun getGroupId(groupPosition: Int): Long {
        return groupPosition.toLong()
    }

    override fun hasStableIds(): Boolean {
        return false
    }

    /**
     * Every child can be selected, so child clicks are always delivered.
     */
    override fun isChildSelectable(groupPosition: Int, childPosition: Int): Boolean {
        return true
    }
}
