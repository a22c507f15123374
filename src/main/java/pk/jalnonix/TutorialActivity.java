/*
 * Shows a vertical list of numbered tutorial steps for "movies" (4) or "cash" (2), chosen by the
 * "type" intent extra, then scrolls toward the part given by the "step" extra. onCreate, onStart
 * and onResume each check Navigator.isMemoryCleared; when it is null they restart from the splash
 * screen and finish.
 */
package pk.jalnonix;

import android.app.Activity;
import android.os.Bundle;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

public class TutorialActivity extends Activity {
    public int movieTutorials = 4;
    public int cashTutorials = 2;
    private ScrollView scrollView;
    protected int widthStep;
    protected int heightStep;
    private boolean error;
    private String type;
    private LinearLayout tutorialLayout;
    private String step;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Navigator.myContext = this;
        if (Navigator.isMemoryCleared == null) {
            Navigator.startSplash(Navigator.myContext);
            this.finish();
        } else {
            setContentView(R.layout.tutorialactivity);

            intilization();
            if (!error) {
                addTutorials();
            }

        }

    }

    @Override
    protected void onStart() {
        super.onStart();

        Navigator.myContext = this;
        if (Navigator.isMemoryCleared == null) {
            Navigator.startSplash(Navigator.myContext);
            this.finish();
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        Navigator.myContext = this;
        if (Navigator.isMemoryCleared == null) {
            Navigator.startSplash(Navigator.myContext);
            this.finish();
        }

    }

    private void addTutorials() {
        if (type.equals("movies")) {

            // Steps are numbered from 1 up to and including the count, matching drawable names
            // that end in 1..n.
            for (int i = 1; i <= movieTutorials; i++) {
                addTutorailToScroll(i, type);
            }
        } else if (type.equals("cash")) {
            for (int i = 1; i <= cashTutorials; i++) {
                addTutorailToScroll(i, type);
            }

        }
    }

    private void addTutorailToScroll(int stepNumber, String type) {

        RelativeLayout rowView = (RelativeLayout) getLayoutInflater().inflate(
                R.layout.row_tutorial, tutorialLayout, false);

        TextView txtStep = (TextView) rowView.findViewById(R.id.step);
        ImageView imageView = (ImageView) rowView.findViewById(R.id.tutorialmage);
        txtStep.setText("Step " + (stepNumber));

        String imageToFind = null;
        if (type.equalsIgnoreCase("movies")) {
            // The image is found by resource name; for example, movies step 3 looks for
            // "@drawable/moviestep3".
            imageToFind = "@drawable/moviestep" + stepNumber;
        } else if (type.equalsIgnoreCase("cash")) {
            imageToFind = "@drawable/cashstep" + stepNumber;
        }
        // getIdentifier returns 0 when no resource matches.
        int imgid = getResources().getIdentifier(imageToFind, null,
                getPackageName());


        imageView.setImageDrawable(getResources().getDrawable(imgid));

        tutorialLayout.addView(rowView);
    }

    private void intilization() {
        // error starts false and becomes true only when no type extra is present, so a step extra
        // alone does not keep the screen open.
        if (getIntent().getExtras() != null) {
            if (getIntent().getExtras().containsKey("type")) {
                this.type = getIntent().getExtras().getString("type");
                error = false;
            }
            if (getIntent().getExtras().containsKey("step")) {
                this.step = getIntent().getExtras().getString("step");
                error = false;
            }

        }
        if (type == null) {
            error = true;
        }
        if (error) {
            this.finish();
            return;
        }
        tutorialLayout = (LinearLayout) findViewById(R.id.tutorialLayout);
        scrollView = (ScrollView) findViewById(R.id.scrollView1);
        scrollView.getViewTreeObserver().addOnGlobalLayoutListener(
                new ViewTreeObserver.OnGlobalLayoutListener() {

                    @Override
                    public void onGlobalLayout() {
                        widthStep = scrollView.getMeasuredWidth();
                        heightStep = scrollView.getMeasuredHeight();
                        // The target is the height minus one step's share. For example, a height
                        // of 1200 with step "4" gives 1200 - 300 = 900. A missing step makes
                        // parseInt throw, and "0" divides by zero. The listener stays registered,
                        // so this runs again on each layout pass.
                        heightStep = heightStep - ((heightStep) / (Integer.parseInt(step)));
                        setPosition();
                    }
                }

        );
    }

    protected void setPosition() {
        int x = widthStep;
        int y = heightStep;
        scrollView.smoothScrollTo(x, y);
    }

}
