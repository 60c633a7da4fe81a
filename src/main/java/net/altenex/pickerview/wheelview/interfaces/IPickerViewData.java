/*
 * Supplies the text a picker displays for an item object.
 */
package net.altenex.pickerview.wheelview.interfaces;

public interface IPickerViewData {
    String getPickerViewText();

}
