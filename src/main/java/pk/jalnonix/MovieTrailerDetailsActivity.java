package pk.jalnonix;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import android.view.View;
import android.view.ViewGroup;

import pk.jalnonix.activities.BaseActivity;

public class MovieTrailerDetailsActivity extends BaseActivity {

    public static class DateTimeCardAdapter extends RecyclerView.Adapter<DateTimeCardAdapter.ViewHolder> {
        public static class ViewHolder extends RecyclerView.ViewHolder {
            public ViewHolder(View v) {
                super(v);
            }
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return null;
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        }

        @Override
        public int getItemCount() {
            return 0;
        }
    }
}
