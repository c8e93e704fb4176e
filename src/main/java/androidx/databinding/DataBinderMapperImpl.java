package androidx.databinding;

/**
 * The app-level mapper that DataBindingUtil creates by this name: it joins the mappers of the
 * app (com.elvalio.material), of the chat module (com.solnetro.base.im) and of the call module
 * (com.solnetro.base.callrtc). They are named by package rather than created (the base class adds
 * ".DataBinderMapperImpl"), so each is loaded on the first lookup that the ones already loaded
 * cannot answer.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper("com.elvalio.material");
        addMapper("com.solnetro.base.im");
        addMapper("com.solnetro.base.callrtc");
    }
}
