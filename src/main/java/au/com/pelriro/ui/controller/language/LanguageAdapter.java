/*
 * Binds a list of languages to rows and marks the row whose language id equals the selected id.
 * Tapping a row passes that row's Language straight to the presenter's selectLanguage. The list
 * and the selected id are replaced together through setLanguages, which redraws every row.
 */
package au.com.pelriro.ui.controller.language;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import au.com.pelriro.R;

import com.torrezo.genie.utility.config.model.getserversettings.Language;

import java.util.ArrayList;
import java.util.List;

/**
 * The country's languages, one row each, the chosen one marked; a tap selects the row's language.
 */
public class LanguageAdapter extends RecyclerView.Adapter<LanguageAdapter.LanguageViewHolder> {

    private final LanguageMvpPresenter<LanguageMvpView> mPresenter;
    /**
     * Starts empty, so getItemCount is zero until the first setLanguages call.
     */
    private List<Language> mLanguages = new ArrayList<>();
    private String mSelectedId;

    public LanguageAdapter(LanguageMvpPresenter<LanguageMvpView> presenter) {
        mPresenter = presenter;
    }

    public void setLanguages(List<Language> languages, String selectedId) {
        // A null list becomes an empty one, giving zero rows instead of a crash. A non-null list
        // is kept as given, not copied.
        mLanguages = languages == null ? new ArrayList<Language>() : languages;
        mSelectedId = selectedId;
        notifyDataSetChanged();
    }

    @Override
    public LanguageViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new LanguageViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.viewholder_account_row, parent, false));
    }

    @Override
    public void onBindViewHolder(LanguageViewHolder holder, int position) {
        final Language language = mLanguages.get(position);
        holder.mName.setText(language.getName());
        // Rows are matched by id, not by name. With a null mSelectedId no row is marked. Each
        // language's id must be non-null, or equals throws.
        holder.mMark.setVisibility(language.getId().equals(mSelectedId) ? View.VISIBLE : View.INVISIBLE);
        // The listener is set again on every bind, so a recycled holder never keeps the language
        // of a previous row.
        holder.itemView.setOnClickListener(v -> mPresenter.selectLanguage(language));
    }

    @Override
    public int getItemCount() {
        return mLanguages.size();
    }

    /**
     * Holds the text and the right-hand mark of the shared row layout, looked up once per holder.
     */
    static class LanguageViewHolder extends RecyclerView.ViewHolder {
        final TextView mName;
        final View mMark;

        LanguageViewHolder(View view) {
            super(view);
            mName = view.findViewById(R.id.row_viewholder_text);
            mMark = view.findViewById(R.id.row_viewholder_image_right);
        }
    }
}
