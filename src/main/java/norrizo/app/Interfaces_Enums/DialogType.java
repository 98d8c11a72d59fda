/*
 * Enumerates three dialog kinds: Info, Confirm and Edit.
 */
package norrizo.app.Interfaces_Enums;

public enum DialogType {

    Info,Confirm,Edit
}
