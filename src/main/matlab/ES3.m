function [VaR, ES, VaRn, ESn, mu, sigma] = ES3(r1, r2, r3, w1, w2, w3, alpha, V)
% financialRiskCal for three industries. Text arguments go through str2num;
% with no outputs, the figures are printed.
a = {r1, r2, r3, w1, w2, w3, alpha, V};
for i = find(cellfun(@ischar, a))
    a{i} = str2num(a{i});
end
[VaR, ES, VaRn, ESn, mu, sigma] = financialRiskCal([a{1}(:) a{2}(:) a{3}(:)], [a{4:6}], a{7}, a{8});
if nargout == 0
    figures = {'VaR', VaR; 'ES', ES; 'VaRn', VaRn; 'ESn', ESn; 'mu', mu; 'sigma', sigma}';
    fprintf('%s = %g\n', figures{:});
end
end
