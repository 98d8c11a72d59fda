/*
 * Holds one module's discount type, tax type and unit, mapped by Gson. Nested classes name the
 * string values for the two type fields. The class is not Parcelable, so LoginResponseData passes
 * it as JSON.
 */
package norrizo.app.Models.LoginModel;

import norrizo.app.Models.AppConfig.UnitObj;

import com.google.gson.annotations.SerializedName;

public class ModuleSettings {

    /**
     * Gson stores whatever text the response holds here; nothing checks it against the
     * DiscountType constants.
     */
    @SerializedName(value = "discount_type")
    public String discountType;

    @SerializedName(value = "tax_type")
    public String taxType;

    @SerializedName(value = "unit_type")
    public UnitObj unitType;

    public String getDiscountType() {
        return discountType;
    }

    public void setDiscountType(String discountType) {
        this.discountType = discountType;
    }

    public String getTaxType() {
        return taxType;
    }

    public void setTaxType(String taxType) {
        this.taxType = taxType;
    }

    public UnitObj getUnitType() {
        return unitType;
    }

    public void setUnitType(UnitObj unitType) {
        this.unitType = unitType;
    }


    /**
     * Compare taxType with these by string equality, since both sides are plain strings.
     */
    public class TaxType {

        public static final String GLOBAL = "global";
        public static final String FOR_ITEM = "for_item";

    }

    public class DiscountType {
        public static final String AFTER_TAX = "after_tax";
        public static final String BEFORE_TAX = "before_tax";


    }
}
