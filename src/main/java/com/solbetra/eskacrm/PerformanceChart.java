/*
 * Builds a three-slice achartengine pie from global sales figures. The slices are month-to-date
 * sales, order plus sales amounts, and the target still left, and each label shows its share of
 * the target. onCreate fills the series and the renderer. onResume builds the chart view the first
 * time, attaches it to the layout, and on later resumes only repaints it. Series and renderer are
 * kept across recreation through the instance-state bundle. A click or long press shows a toast
 * naming the slice that was touched.
 */
package com.solbetra.eskacrm;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.solbetra.module.GblFunction;
import com.solbetra.module.GblVariabel;

import java.text.DecimalFormat;
import java.text.NumberFormat;

import org.achartengine.ChartFactory;
import org.achartengine.GraphicalView;
import org.achartengine.model.CategorySeries;
import org.achartengine.model.SeriesSelection;
import org.achartengine.renderer.DefaultRenderer;
import org.achartengine.renderer.SimpleSeriesRenderer;

/**
 * Pie chart of sales performance against the monthly target.
 */
public class PerformanceChart extends Activity {
  public static final String TYPE = "type";
  /**
   * onCreate uses indices 0 to 2 only.
   */
  private static int[] COLORS = new int[] { Color.GREEN, Color.BLUE, Color.MAGENTA, Color.CYAN };
  private CategorySeries mSeries = new CategorySeries("");
  private DefaultRenderer mRenderer = new DefaultRenderer();
  private String mDateFormat;
  private GraphicalView mChartView;
  @Override
  protected void onRestoreInstanceState(Bundle savedState) {
    super.onRestoreInstanceState(savedState);
    // This runs after onCreate and before onResume, so the chart view built in onResume uses the
    // restored objects.
    mSeries = (CategorySeries) savedState.getSerializable("current_series");
    mRenderer = (DefaultRenderer) savedState.getSerializable("current_renderer");
    mDateFormat = savedState.getString("date_format");
  }
 
  @Override
  protected void onSaveInstanceState(Bundle outState) {
    super.onSaveInstanceState(outState);
    outState.putSerializable("current_series", mSeries);
    outState.putSerializable("current_renderer", mRenderer);
    outState.putString("date_format", mDateFormat);
  }

  /**
   * A zero target gives 0 rather than dividing by zero. For example, a value of 2,500,000 against
   * a target of 10,000,000 gives 25.
   */
  private static double percentOf(double value, double target) {
    return target == 0 ? 0 : (value / target) * 100;
  }
  
  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.xy_chart);

    // set some properties on the main renderer
    mRenderer.setApplyBackgroundColor(true);
    // An alpha of 100 out of 255 makes the grey background see-through.
    mRenderer.setBackgroundColor(Color.argb(100, 50, 50, 50));
    mRenderer.setChartTitleTextSize(20);
    mRenderer.setLabelsTextSize(20);
    mRenderer.setLegendTextSize(20);
    // The order is top, left, bottom, right, in pixels.
    mRenderer.setMargins(new int[] { 20, 30, 15, 0 });
    mRenderer.setZoomButtonsVisible(true);
    mRenderer.setStartAngle(90);
    
	// What is left of the target is clamped at zero. For example, a target of 10,000,000 with
	// sales of 12,000,000 gives 0, not -2,000,000.
	double sisaTarget = GblVariabel.paramDat.getTTARGET() - GblVariabel.paramDat.getTSALES();
	if(sisaTarget<=0){
	  sisaTarget = 0;
	}
	double percentSales  = GblVariabel.paramDat.getTSALES()/1;
	double percentOrder = (GblFunction.getTotAmountOrder()  +  GblFunction.getTotAmountSales())/1;
	double percentSisa = sisaTarget/1;
	
	// Percentages are shown with two decimals, so 25 prints as "25.00".
	NumberFormat formatter = new DecimalFormat("#0.00");   
    
    // achartengine pairs slice i with the i-th renderer added, so each mSeries.add must be
    // followed by exactly one addSeriesRenderer.
    mSeries.add("Sales MTD ("+ formatter.format(percentOf(GblVariabel.paramDat.getTSALES(), GblVariabel.paramDat.getTTARGET())) +"%)", GblVariabel.paramDat.getTSALES());
    SimpleSeriesRenderer renderer = new SimpleSeriesRenderer();
    renderer.setColor(COLORS[0]);
    mRenderer.addSeriesRenderer(renderer);
    
    // The slice value is the sum of both GblFunction totals. The same sum is also what the
    // percentage is taken from.
    mSeries.add("Penjualan (Rp) ("+formatter.format(percentOf(GblFunction.getTotAmountOrder()+ GblFunction.getTotAmountSales(), GblVariabel.paramDat.getTTARGET()))+"%)", GblFunction.getTotAmountOrder()+ GblFunction.getTotAmountSales());
    renderer = new SimpleSeriesRenderer();
    renderer.setColor(COLORS[1]);
    mRenderer.addSeriesRenderer(renderer);

    mSeries.add("Target MTD ("+formatter.format(percentOf(sisaTarget, GblVariabel.paramDat.getTTARGET()))+"%)",  sisaTarget);
    renderer = new SimpleSeriesRenderer();
    renderer.setColor(COLORS[2]);
    mRenderer.addSeriesRenderer(renderer);

    // mChartView is still null on a fresh instance, so no repaint happens here. The first drawing
    // happens in onResume.
    if ((GblVariabel.paramDat.getTSALES()!=0) || (GblFunction.getTotAmountOrder()  +  GblFunction.getTotAmountSales() != 0) || (sisaTarget != 0)) {
      if (mChartView != null) {
      	mChartView.repaint();
      }
    }
  }
 
  @Override
  protected void onResume() {
    super.onResume();
    // The view is created only once. It reads mSeries and mRenderer as they are at that moment,
    // including any restored state.
    if (mChartView == null) {
      LinearLayout layout = (LinearLayout) findViewById(R.id.chart);
      mChartView = ChartFactory.getPieChartView(this, mSeries,  mRenderer);
      mRenderer.setClickEnabled(true);
      // A buffer of 10 widens the touch area around each slice, so a tap near a slice still
      // selects it.
      mRenderer.setSelectableBuffer(10);

      mChartView.setOnClickListener(new View.OnClickListener() {
        public void onClick(View v) {
          SeriesSelection seriesSelection = mChartView.getCurrentSeriesAndPoint();
          if (seriesSelection == null) {
            Toast.makeText(PerformanceChart.this, "No chart element was clicked",  Toast.LENGTH_SHORT).show();
          } else {
            Toast.makeText(
                PerformanceChart.this,
                "Chart element data point index " + seriesSelection.getPointIndex()
                    + " was clicked" + " point value=" + seriesSelection.getValue(),  Toast.LENGTH_SHORT).show();
          }
        }
      });

      mChartView.setOnLongClickListener(new View.OnLongClickListener() {
        public boolean onLongClick(View v) {
          SeriesSelection seriesSelection = mChartView.getCurrentSeriesAndPoint();
          if (seriesSelection == null) {
            Toast.makeText(PerformanceChart.this,  "No chart element was long pressed", Toast.LENGTH_SHORT).show();
            return false; // no chart element was long pressed, so let the
                        // event be interpreted elsewhere
          } else {
            Toast.makeText(PerformanceChart.this, "Chart element data point index "  + seriesSelection.getPointIndex() + " was long pressed", 
                Toast.LENGTH_SHORT).show();
            return true; // the element was long pressed - the event has been
                      // handled
          }
        }
      });
      layout.addView(mChartView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT,
          ViewGroup.LayoutParams.FILL_PARENT));
    } else {
      // A repaint picks up any change made to the series objects the view already holds.
      mChartView.repaint();
    }
  }
}
