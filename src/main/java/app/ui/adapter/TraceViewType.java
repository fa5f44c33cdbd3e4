/*
 * Row kinds of TraceAdapter; their ordinals are its view type numbers.
 */
package app.ui.adapter;

public enum TraceViewType {
	HEAD, BODY
}
