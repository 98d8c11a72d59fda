/*
 * Holds one discount breakdown made of string amounts (discount, discount total, labor, supply,
 * subtotal, total) plus a type label or a position, and is Serializable so it can travel in a
 * Bundle or Intent. The class does no arithmetic, so totals are stored exactly as the caller
 * passes them, and changing one field through a setter does not update the others. Each
 * constructor fills only one of Type and Position.
 */
package norrizo.app.Models;

import java.io.Serializable;

public class DiscountDetailsModel implements Serializable {
    public String Type;
    public String DiscountTotal;
    public String Discount;
    public String LaborTotal;
    public String SupplyTotal;
    public String SubTotal;
    public String Total;
    /**
     * Stays 0 when the object is built with the Type constructor.
     */
    public int Position;

    public String getDiscount() {
        return Discount;
    }

    public String getDiscountTotal() {
        return DiscountTotal;
    }

    public String getLaborTotal() {
        return LaborTotal;
    }

    public int getPosition() {
        return Position;
    }

    public String getSubTotal() {
        return SubTotal;
    }

    public String getSupplyTotal() {
        return SupplyTotal;
    }

    public String getTotal() {
        return Total;
    }

    public String getType() {
        return Type;
    }

    public void setDiscount(String discount) {
        Discount = discount;
    }

    public void setDiscountTotal(String discountTotal) {
        DiscountTotal = discountTotal;
    }

    public void setLaborTotal(String laborTotal) {
        LaborTotal = laborTotal;
    }

    public void setPosition(int position) {
        Position = position;
    }

    public void setSubTotal(String subTotal) {
        SubTotal = subTotal;
    }

    public void setSupplyTotal(String supplyTotal) {
        SupplyTotal = supplyTotal;
    }

    public void setTotal(String total) {
        Total = total;
    }

    public void setType(String type) {
        Type = type;
    }

    /**
     * Sets Position and leaves Type null.
     */
    public DiscountDetailsModel(int position, String discountTotal, String discount, String laborTotal, String supplyTotal, String subTotal, String total) {
        Position = position;
        DiscountTotal = discountTotal;
        Discount = discount;
        LaborTotal = laborTotal;
        SupplyTotal = supplyTotal;
        SubTotal = subTotal;
        Total = total;
    }

    /**
     * Sets Type and leaves Position at 0; apart from that, the argument order matches the
     * constructor above.
     */
    public DiscountDetailsModel(String type, String discountTotal, String discount, String laborTotal, String supplyTotal, String subTotal, String total) {
        Type = type;
        DiscountTotal = discountTotal;
        Discount = discount;
        LaborTotal = laborTotal;
        SupplyTotal = supplyTotal;
        SubTotal = subTotal;
        Total = total;
    }
}
