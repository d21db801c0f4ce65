/*
 * Routes layout-to-binding lookups through the goevent module's mapper, which it registers when
 * constructed.
 */
package androidx.databinding;

public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.allevan.android.goevent.DataBinderMapperImpl());
  }
}
