/*
 * Shows one editable question-and-answer row with a remove icon and two inputs. Each input has its
 * own counter and watcher, built from the Question and Answer limits of DoctorIntroducePreCheck.
 * An edit in either input fires onInputValidChange so the owner can recheck the row through
 * isValid, isEmpty and hasUpdate. add and remove put the row into, or take it out of, a ViewGroup
 * with a slide-and-fade animation lasting animDuration.
 */
package com.velnomex.kyconsult.module.introduce.view.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageView

import com.velnomex.kyconsult.R
import com.velnomex.kyconsult.module.introduce.utils.DoctorIntroducePreCheck
import com.velnomex.kyconsult.module.setting.widget.OutSubTextWatcher

class ConsultDoctorEditQAItemView : FrameLayout {

    /**
     * Baselines for hasUpdate, set only by setQA. Both start empty, so a new row counts as changed
     * as soon as anything is typed.
     */
    private var originQuestion = ""
    private var originAnswer = ""

    private val animDuration = 200L

    /**
     * Called when the remove icon is tapped. The row does not detach itself; the owner decides,
     * for example by calling remove.
     */
    var onRemoveClick: (() -> Unit)? = null
    var onInputValidChange: (() -> Unit)? = null

    /**
     * Used when rows are created in code, with no XML attributes.
     */
    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        LayoutInflater.from(context)
            .inflate(R.layout.view_item_doctor_edit_qa, this)

        findViewById<AppCompatImageView>(R.id.doctorEditQARemove).setOnClickListener {
            onRemoveClick?.invoke()
        }

        // The counter starts at zero over the maximum, matching the empty input a new row starts
        // with.
        findViewById<TextView>(R.id.doctorEditQAQNum).text =
            "0/${DoctorIntroducePreCheck.Question.maxInput}"
        findViewById<AppCompatEditText>(R.id.doctorEditQAQContent).addTextChangedListener(
            OutSubTextWatcher(
                findViewById(R.id.doctorEditQAQContent),
                findViewById(R.id.doctorEditQAQNum),
                DoctorIntroducePreCheck.Question.maxInput,
                onInputValidChange = {
                    onInputValidChange?.invoke()
                }
            )
        )
        findViewById<TextView>(R.id.doctorEditQAANum).text =
            "0/${DoctorIntroducePreCheck.Answer.maxInput}"
        findViewById<AppCompatEditText>(R.id.doctorEditQAAContent).addTextChangedListener(
            OutSubTextWatcher(
                findViewById(R.id.doctorEditQAAContent),
                findViewById(R.id.doctorEditQAANum),
                DoctorIntroducePreCheck.Answer.maxInput,
                onInputValidChange = {
                    onInputValidChange?.invoke()
                }
            )
        )
    }

    fun setQA(question: String, answer: String) {
        originQuestion = question
        originAnswer = answer
        // setText on an input with a watcher attached fires that watcher, so setQA also triggers
        // onInputValidChange if a callback is already set.
        findViewById<AppCompatEditText>(R.id.doctorEditQAQContent).setText(originQuestion)
        // Only the question's cursor is moved to the end; the answer's selection is left
        // unchanged.
        findViewById<AppCompatEditText>(R.id.doctorEditQAQContent)
            .setSelection(originQuestion.length)
        findViewById<AppCompatEditText>(R.id.doctorEditQAAContent).setText(originAnswer)
    }

    fun getQuestion(): String {
        return findViewById<AppCompatEditText>(R.id.doctorEditQAQContent).text.toString()
    }

    fun getAnswer(): String {
        return findViewById<AppCompatEditText>(R.id.doctorEditQAAContent).text.toString()
    }

    /**
     * True when either field differs from its baseline.
     */
    fun hasUpdate(): Boolean {
        return getQuestion() != originQuestion || getAnswer() != originAnswer
    }

    /**
     * Both fields must be empty. A row with only a question filled in is neither empty nor, by
     * isValid, valid.
     */
    fun isEmpty(): Boolean {
        return getQuestion().isEmpty() && getAnswer().isEmpty()
    }

    /**
     * Both lengths must fall within inclusive ranges. For a range of 5..50, a 4-character question
     * fails and a 50-character one passes.
     */
    fun isValid(): Boolean {
        return getQuestion().length in DoctorIntroducePreCheck.Question.minInput..DoctorIntroducePreCheck.Question.maxInput
                && getAnswer().length in DoctorIntroducePreCheck.Answer.minInput..DoctorIntroducePreCheck.Answer.maxInput
    }

    /**
     * The row is attached with full width and wrapped height before any animation starts.
     */
    fun add(parent: ViewGroup, withAnim: Boolean) {
        parent.addView(
            this@ConsultDoctorEditQAItemView, LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
        )
        if (withAnim) {
            // The row is hidden right away so it is not seen at its final place. Its width is only
            // known after layout, which is why the offset is set inside post. The row then slides
            // in from one row-width to the right while fading in.
            alpha = 0f
            post {
                translationX = width.toFloat()
                animate().alpha(1f).translationX(0f).setDuration(animDuration).start()
            }
        }
    }

    fun remove(addButton: View, block: () -> Unit) {
        // Slides the row right by its width while fading it out. After the animation ends it
        // detaches the row, shows addButton, and only then runs block, so block sees the parent
        // without this row.
        animate().alpha(0f).translationX(width.toFloat()).setDuration(animDuration)
            .withEndAction {
                (this@ConsultDoctorEditQAItemView.parent as? ViewGroup)?.removeView(
                    this@ConsultDoctorEditQAItemView
                )
                addButton.visibility = View.VISIBLE
                block()
            }
            .start()
    }

    /**
     * GONE removes the icon's space as well as hiding it.
     */
    fun setEditRemoveIsVisible(isVisible: Boolean) {
        findViewById<AppCompatImageView>(R.id.doctorEditQARemove).visibility =
            if (isVisible) View.VISIBLE else View.GONE
    }
}
