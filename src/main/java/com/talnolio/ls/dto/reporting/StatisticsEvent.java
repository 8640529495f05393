package com.talnolio.ls.dto.reporting;

/**
 * The periodic statistics report: the server figures sent as a tracked event.
 */
public class StatisticsEvent extends AbstractStatsEvent {

	public StatisticsEvent() {
	}

	public StatisticsEvent(IdentifyAndStatsProperties props) {
		super(props);
	}

	@Override
	public String getName() {
		return "Statistics";
	}

	@Override
	public ReportMethod getMethod() {
		return ReportMethod.TRACK;
	}

}
