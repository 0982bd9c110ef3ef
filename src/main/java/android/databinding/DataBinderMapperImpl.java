package android.databinding;

/**
 * The mapper DataBindingUtil creates by this name: it merges the app's own mapper, which in turn
 * brings the library's base adapters mapper through collectDependencies().
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new site.com.br.rpg.DataBinderMapperImpl());
  }
}
