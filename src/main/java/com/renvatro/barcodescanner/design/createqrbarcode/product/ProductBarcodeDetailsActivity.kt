/*
 * Shows a one-field form for building a product barcode of the kind named by the "type" extra,
 * which holds a ProductType name, and passes the entered text to CreateResultActivity. initUi
 * stores that type and then sets the field's hint, keyboard, filters and live watcher for it,
 * while setListeners wires the back and create buttons. The live watchers only set or clear an
 * error message and block nothing, so clickOnCreate repeats the length or check-digit test for
 * ITF, UPC-A, EAN-13 and EAN-8 and returns early on failure. Every other kind, and an empty or
 * unknown type, goes to the result screen unchecked.
 */
package com.renvatro.barcodescanner.design.createqrbarcode.product

import android.content.Intent
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.TextWatcher
import com.renvatro.barcodescanner.R
import com.renvatro.barcodescanner.databinding.ActivityProductBarcodeBinding
import com.renvatro.barcodescanner.design.base.BaseActivity
import com.renvatro.barcodescanner.design.createqrbarcode.CreateResultActivity

class ProductBarcodeDetailsActivity :
    BaseActivity<ActivityProductBarcodeBinding>(ActivityProductBarcodeBinding::inflate) {

    /**
     * Holds the ProductType name, such as "EAN_13", compared by toString(); it stays empty if the
     * extra is missing, and then no branch below matches.
     */
    private var type: String = ""
    /**
     * The type must be read before setUpEditText runs, because that method branches on it.
     */
    override fun initUi() {
        intent?.getStringExtra("type")?.let {
            type = it
        }
        setUpEditText()
    }

    override fun setListeners() {
        binding.ivBack.setOnClickListener {
            finish()
        }
        binding.btnCreate.setOnClickListener {
            clickOnCreate()
        }
    }

    /**
     * Chooses one branch by type: it sets the hint and the type label and picks a numeric or text
     * keyboard. Some kinds also get an input filter or a TextWatcher that flags invalid input as
     * the user types.
     */
    private fun setUpEditText() {
        if (type == ProductType.EAN_13.toString()) {
            binding.layoutTitle.hint = activity.getString(R.string.ean_13_lbl)
            binding.etTitle.inputType = InputType.TYPE_CLASS_NUMBER
            binding.txtType.text = activity.getString(R.string.ean_13)
            // Runs the full EAN-13 check on every edit, so the error shows until all 13 digits and
            // a correct check digit are present.
            binding.etTitle.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                    val ean13 = s.toString()
                    if (!isValidEAN13(ean13)) {
                        binding.etTitle.error = activity.getString(R.string.ean_13_lbl) // Show error if invalid
                    } else {
                        binding.etTitle.error = null // Clear the error if the input is valid
                    }
                }
                override fun afterTextChanged(s: Editable) {}
            })
        } else if (type == ProductType.EAN_8.toString()) {
            binding.layoutTitle.hint = activity.getString(R.string.ean_8_lbl)
            binding.etTitle.inputType = InputType.TYPE_CLASS_NUMBER
            binding.txtType.text = activity.getString(R.string.ean_8)
            binding.etTitle.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                    val inputText = s.toString()
                    // Only the length is tested for EAN-8; no check digit is computed, so any 8
                    // characters clear the error.
                    if (inputText.length != 8) {
                        binding.etTitle.error = activity.getString(R.string.ean_8_lbl)
                    } else {
                        binding.etTitle.error = null
                    }
                }

                override fun afterTextChanged(s: Editable) {}
            })
        } else if (type == ProductType.UPC_A.toString()) {
            binding.layoutTitle.hint = activity.getString(R.string.upc_a_lbl)
            binding.etTitle.inputType = InputType.TYPE_CLASS_NUMBER
            binding.txtType.text = activity.getString(R.string.upc_a)

            binding.etTitle.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                    val upcA = s.toString()
                    if (!isValidUPC_A(upcA)) {
                        binding.etTitle.error = activity.getString(R.string.upc_a_lbl)
                    } else {
                        binding.etTitle.error = null
                    }
                }
                override fun afterTextChanged(s: Editable) {}
            })
        } else if (type == ProductType.UPC_E.toString()) {
            binding.layoutTitle.hint = activity.getString(R.string.upc_e_lbl)
            binding.etTitle.inputType = InputType.TYPE_CLASS_NUMBER
            binding.txtType.text = activity.getString(R.string.upc_e)
        } else if (type == ProductType.CODE_128.toString()) {
            binding.layoutTitle.hint = activity.getString(R.string.code_128_lbl)
            binding.etTitle.inputType = InputType.TYPE_CLASS_TEXT
            // Assigning filters replaces whatever filters the view already had.
            binding.etTitle.filters = arrayOf<InputFilter>(AlphabeticInputFilter())
            binding.txtType.text = activity.getString(R.string.code_128)
        } else if (type == ProductType.CODE_93.toString()) {
            binding.layoutTitle.hint = activity.getString(R.string.code_93_lbl)
            // The filter is what limits the characters.
            binding.etTitle.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_CAP_CHARACTERS
            binding.etTitle.filters = arrayOf<InputFilter>(AlphabeticInputFilter(true))
            binding.txtType.text = activity.getString(R.string.code_93)
        } else if (type == ProductType.CODE_39.toString()) {
            binding.layoutTitle.hint = activity.getString(R.string.code_39_lbl)
            binding.etTitle.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_CAP_CHARACTERS
            // Same filter setup as Code 93.
            binding.etTitle.filters = arrayOf<InputFilter>(AlphabeticInputFilter(true))
            binding.txtType.text = activity.getString(R.string.code_39)
        } else if (type == ProductType.CODE_BAR.toString()) {
            // Codabar gets a numeric keyboard only, with no watcher or check on create.
            binding.layoutTitle.hint = activity.getString(R.string.code_bar_lbl)
            binding.etTitle.inputType = InputType.TYPE_CLASS_NUMBER
            binding.txtType.text = activity.getString(R.string.code_bar)
        } else if (type == ProductType.ITF.toString()) {
            binding.layoutTitle.hint = activity.getString(R.string.itf_lbl)
            binding.etTitle.inputType = InputType.TYPE_CLASS_NUMBER
            binding.txtType.text = activity.getString(R.string.itf)
            binding.etTitle.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

                override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                    val inputText = s.toString()
                    // ITF needs an even count, since digits are encoded in pairs: "1234" clears
                    // the error, "123" sets it.
                    if (inputText.length % 2 != 0) {
                        binding.etTitle.error = activity.getString(R.string.itf_lbl)
                    } else {
                        binding.etTitle.error = null
                    }
                }

                override fun afterTextChanged(s: Editable) {}
            })
        }
    }

    /**
     * Re-runs the checks for the kinds that have them, on trimmed text, and returns without
     * navigating if one fails. Otherwise it starts the result screen.
     */
    private fun clickOnCreate() {
        if (type == ProductType.ITF.toString()) {
            // Trimming means leading or trailing spaces don't count toward the even-length rule.
            if (binding.etTitle.text?.trim().toString().length % 2 != 0) {
                binding.etTitle.error = activity.getString(R.string.itf_lbl)
                return
            }
        } else if (type == ProductType.UPC_A.toString()) {
            if (!isValidUPC_A(binding.etTitle.text?.trim().toString())){
                binding.etTitle.error = activity.getString(R.string.upc_a_lbl)
                return
            }
        } else if (type == ProductType.EAN_13.toString()) {
            if (!isValidEAN13(binding.etTitle.text?.trim().toString())){
                binding.etTitle.error = activity.getString(R.string.ean_13_lbl)
                return
            }
        } else if (type == ProductType.EAN_8.toString()) {
            if (binding.etTitle.text?.trim().toString().length != 8){
                binding.etTitle.error = activity.getString(R.string.ean_8_lbl)
                return
            }
        }
        // Both title and content carry the field's text as typed, without the trimming used in the
        // checks above.
        val intent = Intent(activity, CreateResultActivity::class.java)
        // "type" carries the generic barcode label, and "subType" carries the ProductType name
        // that selects the format.
        intent.putExtra("type", activity.getString(R.string.barcode))
        intent.putExtra("subType", type)
        intent.putExtra("title", binding.etTitle.text.toString())
        intent.putExtra("content", binding.etTitle.text.toString())
        startActivity(intent)
    }

    /**
     * Needs exactly 13 ASCII digits, with the 13th equal to the check digit computed from the
     * first 12. Example "4006381333931": even indices give 4+0+3+1+3+9=20, odd indices give
     * (0+6+8+3+3+3)×3=69, the total is 89, and (10−9)%10=1 matches the last digit.
     */
    fun isValidEAN13(ean13: String): Boolean {
        // Rejects signs, spaces and non-ASCII digits before any parsing.
        if (ean13.length != 13 || !ean13.all { it in '0'..'9' }) return false
        try {
            ean13.toLong()
        } catch (e: NumberFormatException) {
            return false
        }

        // Extract the first 12 digits
        val firstTwelve = ean13.substring(0, 12)
        // The 13th character is the check digit that is compared at the end.
        val checkDigit = ean13[12].toString().toInt()

        // Calculate the sum of digits in odd and even positions
        val sumOdd = firstTwelve[1].toString().toInt() + firstTwelve[3].toString().toInt() +
                firstTwelve[5].toString().toInt() + firstTwelve[7].toString().toInt() +
                firstTwelve[9].toString().toInt() + firstTwelve[11].toString().toInt()

        // Indices 0,2,…,10 have weight 1 and indices 1,3,…,11 have weight 3.
        val sumEven = firstTwelve[0].toString().toInt() + firstTwelve[2].toString().toInt() +
                firstTwelve[4].toString().toInt() + firstTwelve[6].toString().toInt() +
                firstTwelve[8].toString().toInt() + firstTwelve[10].toString().toInt()

        // Calculate the total sum and check the validity of the check digit
        val totalSum = sumEven + (sumOdd * 3)
        // The outer %10 turns a total that is a multiple of 10 into check digit 0 instead of 10;
        // for example, a total of 90 gives (10−0)%10=0.
        val calculatedCheckDigit = (10 - (totalSum % 10)) % 10

        return calculatedCheckDigit == checkDigit
    }

    /**
     * Needs 12 ASCII digits, with the last equal to the check digit of the first 11. Index
     * 0,2,…,10 has weight 3 and the odd indices weight 1. Example "036000291452":
     * (0+6+0+2+1+5)×3=42, plus 3+0+0+9+4=16, gives 58, and (10−8)%10=2 matches.
     */
    fun isValidUPC_A(upc: String): Boolean {
        if (upc.length != 12) return false

        // Only digits pass this filter; the length has already been fixed at 12.
        if (!upc.all {  isValidUPC_ACharacter(it) }) {
            return false
        }

        // Separate the first 11 digits and the check digit
        val digits = upc.substring(0, upc.length - 1).map { it.toString().toInt() }
        // Subtracting '0' from a digit character gives its numeric value, e.g. '2'−'0'=2.
        val checkDigit = upc[11] - '0'

        // Calculate the sum of digits in odd and even positions
        val sumOdd = digits.filterIndexed { index, _ -> index % 2 == 0 }.sum()
        val sumEven = digits.filterIndexed { index, _ -> index % 2 != 0 }.sum()

        // Calculate the total sum and the check digit
        val totalSum = (sumOdd * 3) + sumEven
        // Same reduction as for EAN-13, so a total ending in 0 gives check digit 0.
        val calculatedCheckDigit = (10 - (totalSum % 10)) % 10

        return calculatedCheckDigit == checkDigit
    }

    private fun isValidUPC(upc: String): Boolean {
        if (upc.length != 12) return false
        if (!upc.matches(Regex("\\d+"))) return false

        val upcWithoutCheckDigit = upc.substring(0, 11) // First 11 digits
        val checkDigit = calculateCheckDigit(upcWithoutCheckDigit)

        return upc[11] == checkDigit
    }

    private fun calculateCheckDigit(upcWithoutCheckDigit: String): Char {
        val sum = upcWithoutCheckDigit.mapIndexed { index, c ->
            val digit = c.toString().toInt()
            // Multiply digits at even positions by 3 (positions are 1-based)
            if ((index + 1) % 2 == 0) digit * 3 else digit
        }.sum()

        val checkDigit = (10 - (sum % 10)) % 10
        return checkDigit.toString()[0] // Return as a character
    }

    /**
     * Accepts only the ASCII digits '0' to '9', not other Unicode digits.
     */
    fun isValidUPC_ACharacter(c: Char): Boolean {
        return c in '0'..'9'
    }
}
