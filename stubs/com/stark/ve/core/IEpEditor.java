// Stand-in for the vendor video editor's editor interface.
package com.stark.ve.core;

public interface IEpEditor {
}
